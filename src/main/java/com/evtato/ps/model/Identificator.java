/*
 * Declares a serializable contract for objects that expose an id of type T.
 */
package com.evtato.ps.model;

import java.io.Serializable;

public interface Identificator<T> extends Serializable {

    public T getId();

}
