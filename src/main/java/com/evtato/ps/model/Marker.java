package com.evtato.ps.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Интерфейс описывает маркер активности на текущий день.
 */
public interface Marker extends Cloneable, Serializable {

    /**
     * Метод возвращает состояние маркера.
     *
     * @return состояние маркера.
     */
    public MarkerType getType();

    /**
     * Метод возвращает дату установки маркера.
     *
     * @return дату установки маркера.
     */
    public Date getDateOfMarker();

    /**
     * Метод возвращает уникальный идентификатор активности, которой принадлежит данный маркер.
     *
     * @return уникальный идентификатор активности.
     */
    public int getActivityId();

    /**
     * Метод определяет, был ли сохранен статус маркера.
     *
     * @return <code>true</code> если маркер подвергался изменению с последнего сохранения, иначе <code>false</code>.
     */
    public boolean isChanged();

    /**
     * Метод клонирования объекта.
     *
     * @return копия данного объекта.
     */
    public Marker clone();

}
