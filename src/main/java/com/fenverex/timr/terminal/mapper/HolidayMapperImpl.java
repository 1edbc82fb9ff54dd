/*
 * Copies the date, description and half-day flag into a new terminal Holiday; a null input returns
 * null.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.Holiday;

public class HolidayMapperImpl implements HolidayMapper {

    @Override
    public Holiday map(com.fenverex.timr.api.model.Holiday holiday) {
        if ( holiday == null ) {
            return null;
        }

        Holiday holiday1 = new Holiday();

        holiday1.setDate( holiday.getDate() );
        holiday1.setDescription( holiday.getDescription() );
        holiday1.setHalfDay( holiday.getHalfDay() );

        return holiday1;
    }
}
