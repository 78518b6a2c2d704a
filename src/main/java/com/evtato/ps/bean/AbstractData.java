/*
 * Declares access to a typed data container plus fill and apply hooks.
 */
package com.evtato.ps.bean;

public interface AbstractData<T> {
	public abstract T getDataContainer();
	public abstract void setDataContainer(T dataContainer);
	public abstract void fillActivity();
	public abstract void applyActivity();
}
