/*
 * Gives any id-bearing object an id field, plus equality and hashing based only on that id.
 */
package com.evtato.ps.model;

public class Entity<T> implements Identificator<T> {

    private T id;

    @Override
    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        boolean res = true;
        // Any two Entity instances match when their ids match, even if they are of different
        // subclasses; two null ids count as equal, but one null id against a non-null one does
        // not.
        if (obj != null && obj instanceof Entity) {
            if (id != null && ((Entity) obj).getId() != null) {
                res = (id.equals(((Entity) obj).getId()) ? true : false);
            } else {
                res = (id == ((Entity) obj).getId() ? true : false);
            }
        } else {
            res = false;
        }
        return res;
    }

    /**
     * Matches equals: the hash of the id, or 0 for a null id.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

}
