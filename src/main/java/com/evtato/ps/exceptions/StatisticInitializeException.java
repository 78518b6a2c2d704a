/*
 * Checked exception whose toString returns only the text given to its constructor.
 */
package com.evtato.ps.exceptions;

public class StatisticInitializeException extends Exception {

    private String message;

    public StatisticInitializeException(String s) {
        this.message = s;
    }

    public String toString() {
        return message;
    }

}
