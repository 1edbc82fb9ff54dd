/*
 * Holds one recorded location as an ORMLite row in the position table. The row has coordinates,
 * horizontal and vertical accuracy, an optional formatted address, and a timestamp whose zone is
 * kept as a separate string. The Calendar overload of setTimestamp writes both timestamp columns
 * together, while the Date and zone setters write them one at a time. Equality and hashing cover
 * the id, the four float values and the timestamp, but not the zone or the address.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenverex.timr.terminal.util.TimeHelper;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

@DatabaseTable(tableName = "position")
public class Position implements Serializable {

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField
    private float latitude;

    @DatabaseField
    private float longitude;

    @DatabaseField
    private float horizontalAccuracy;

    @DatabaseField
    private float verticalAccuracy;

    /**
     * Filled from the same Calendar as timestamp by setTimestamp(Calendar), so the two describe
     * one instant and its zone.
     */
    @DatabaseField
    private String timestampZone;

    @DatabaseField
    private Date timestamp;

    /**
     * Not part of equals, hashCode or toString, so two positions that differ only in address
     * compare equal.
     */
    @DatabaseField
    private String formattedAddress;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Position position = (Position) o;

        if (id != position.id) return false;
        // Float.compare treats NaN as equal to NaN and tells -0.0f apart from +0.0f, unlike ==.
        if (Float.compare(position.latitude, latitude) != 0) return false;
        if (Float.compare(position.longitude, longitude) != 0) return false;
        if (Float.compare(position.horizontalAccuracy, horizontalAccuracy) != 0) return false;
        if (Float.compare(position.verticalAccuracy, verticalAccuracy) != 0) return false;
        return timestamp != null ? timestamp.equals(position.timestamp) : position.timestamp == null;

    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public long getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    @Deprecated
    public Date getTimestamp() {
        return timestamp;
    }

    @Deprecated
    public String getTimestampZone() {
        return timestampZone;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        // -0.0f != +0.0f is false, so both zeros hash to 0. Positions that equals tells apart by
        // zero sign then share a hash, which is allowed, while NaN still hashes through
        // floatToIntBits.
        result = 31 * result + (latitude != +0.0f ? Float.floatToIntBits(latitude) : 0);
        result = 31 * result + (longitude != +0.0f ? Float.floatToIntBits(longitude) : 0);
        result = 31 * result + (horizontalAccuracy != +0.0f ? Float.floatToIntBits(horizontalAccuracy) : 0);
        result = 31 * result + (verticalAccuracy != +0.0f ? Float.floatToIntBits(verticalAccuracy) : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        return result;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    /**
     * Passes the calendar through TimeHelper.stripToMinutes, then takes both the time and the zone
     * string from it. Null clears both columns, so they are never left half set.
     */
    public void setTimestamp(Calendar cal) {
        if (cal != null) {
            TimeHelper.stripToMinutes(cal);

            timestamp = cal.getTime();
            timestampZone = TimeHelper.getTimezoneString(cal);
        } else {
            timestamp = null;
            timestampZone = null;
        }
    }

    @Deprecated
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Deprecated
    public void setTimestampZone(String timestampZone) {
        this.timestampZone = timestampZone;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    @Override
    public String toString() {
        // Prints the timestamp as epoch milliseconds and leaves out the zone and the address.
        return "Position{" +
                "id=" + id +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", horizontalAccuracy=" + horizontalAccuracy +
                ", verticalAccuracy=" + verticalAccuracy +
                ", timestamp=" + (timestamp != null ? timestamp.getTime() : "null") +
                '}';
    }
}
