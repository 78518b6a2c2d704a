package com.evtato.ps.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Интерфейс описывает активность - полезное занятие.
 */
public interface Activity extends Identificator<Integer>, Serializable {

    /**
     * Day-first pattern, the reverse field order of DB_DATE_FORMAT, so a string made with one
     * cannot be parsed with the other.
     */
    public final static String DATE_FORMAT = "dd.MM.yyyy";

    /**
     * Year-first pattern, so strings formatted with it sort lexically in the same order as the
     * dates they hold.
     */
    public final static String DB_DATE_FORMAT = "yyyy.MM.dd";

    /**
     * Метод возвращает <code>name</code> - название активности.
     *
     * @return  <code>name</code> - название активности.
     */
    public String getName();

    /**
     * Метод возвращает <code>description</code> - описание активности.
     *
     * @return  <code>description</code> - описание активности.
     */
    public String getDescription();

    /**
     * Метод возвращает <code>startDate</code> - дату начала отслеживания активности.
     *
     * @return <code>startDate</code> - дату начала отслеживания активности.
     */
    public Date getStartDate();

    /**
     * Метод возвращает <code>color</code> - цвет активности.
     *
     * @return цвет активности.
     */
    public int getColor();

    /**
     * Метод возвращает приоритет активности.
     *
     * @return приоритет активности.
     */
    public Priority getPriority();

    /**
     * Метод возвращает список дат и значений по датам для активности.
     *
     * @return список дат и значений по датам для активности.
     */
    public Map<Date, Marker> getMarkerMap();

    /**
     * Метод определяет отображение активности на главной форме.
     *
     * @return <code>true</code> если активность не должна отображаться в списке активностей на главном экране.
     */
    public boolean isHidden();

    /**
     * Метод определяет, будет ли данная активность учитываться при построении статистики.
     *
     * @return <code>true</code> если активность учитывается в статистике, иначе <code>false</code>.
     */
    public boolean isUsedInStats();

}
