/*
 * Converts positions between the terminal model and the api model. Going to the api model, all
 * values are gathered into locals and passed to an all-arguments constructor. Going the other way,
 * a new object is filled through setters. A null input returns null in both directions.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.Position;

import java.util.Date;

public class PositionMapperImpl implements PositionMapper {

    @Override
    public Position map(com.fenverex.timr.terminal.data.model.Position position) {
        if ( position == null ) {
            return null;
        }

        long id = 0L;
        Float latitude = null;
        Float longitude = null;
        Float horizontalAccuracy = null;
        Float verticalAccuracy = null;
        Date timestamp = null;
        String timestampZone = null;
        String formattedAddress = null;

        id = position.getId();
        latitude = position.getLatitude();
        longitude = position.getLongitude();
        horizontalAccuracy = position.getHorizontalAccuracy();
        verticalAccuracy = position.getVerticalAccuracy();
        timestamp = position.getTimestamp();
        timestampZone = position.getTimestampZone();
        formattedAddress = position.getFormattedAddress();

        // The arguments follow the constructor's parameter order, so two fields of the same type,
        // such as latitude and longitude, would be silently swapped if the order changed.
        Position position1 = new Position( id, latitude, longitude, horizontalAccuracy, verticalAccuracy, timestamp, timestampZone, formattedAddress );

        return position1;
    }

    @Override
    public com.fenverex.timr.terminal.data.model.Position map(Position position) {
        if ( position == null ) {
            return null;
        }

        com.fenverex.timr.terminal.data.model.Position position1 = new com.fenverex.timr.terminal.data.model.Position();

        // The coordinates and accuracies are set only when non-null, so a missing value leaves
        // whatever the new object holds by default; id, timestamp, zone and address are copied
        // even when null.
        if ( position.getHorizontalAccuracy() != null ) {
            position1.setHorizontalAccuracy( position.getHorizontalAccuracy() );
        }
        if ( position.getVerticalAccuracy() != null ) {
            position1.setVerticalAccuracy( position.getVerticalAccuracy() );
        }
        position1.setId( position.getId() );
        if ( position.getLatitude() != null ) {
            position1.setLatitude( position.getLatitude() );
        }
        if ( position.getLongitude() != null ) {
            position1.setLongitude( position.getLongitude() );
        }
        position1.setTimestamp( position.getTimestamp() );
        position1.setTimestampZone( position.getTimestampZone() );
        position1.setFormattedAddress( position.getFormattedAddress() );

        return position1;
    }
}
