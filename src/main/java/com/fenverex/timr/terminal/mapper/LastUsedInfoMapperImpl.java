package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.LastUsedInfo;

import java.util.Date;

public class LastUsedInfoMapperImpl implements LastUsedInfoMapper {

    @Override
    public com.fenverex.timr.terminal.data.model.LastUsedInfo map(LastUsedInfo lastUsedInfo) {
        if ( lastUsedInfo == null ) {
            return null;
        }

        com.fenverex.timr.terminal.data.model.LastUsedInfo lastUsedInfo1 = new com.fenverex.timr.terminal.data.model.LastUsedInfo();

        // Each end time becomes a Date, or null when the api value is missing.
        lastUsedInfo1.setLastWorkingTimeEnd( lastUsedInfoToDate( lastUsedInfo ) );
        lastUsedInfo1.setLastProjectTimeEnd( lastUsedInfoToDate1( lastUsedInfo ) );
        lastUsedInfo1.setLastDriveLogEnd( lastUsedInfoToDate2( lastUsedInfo ) );
        lastUsedInfo1.setLastUsedTaskId( lastUsedInfo.getLastUsedTaskId() );
        lastUsedInfo1.setLastUsedWorkingTimeTypeId( lastUsedInfo.getLastUsedWorkingTimeTypeId() );
        lastUsedInfo1.setLastUsedCarId( lastUsedInfo.getLastUsedCarId() );

        return lastUsedInfo1;
    }

    /**
     * Treats the api end time as epoch milliseconds for Date.setTime, so 60000 becomes one minute
     * after the epoch. When the end time is null, null is returned.
     */
    protected Date lastUsedInfoToDate(LastUsedInfo lastUsedInfo) {
        if ( lastUsedInfo == null || lastUsedInfo.getLastWorkingTimeEnd() == null ) {
            return null;
        }

        Date date = new Date();
        if ( lastUsedInfo.getLastWorkingTimeEnd() != null ) {
            date.setTime( lastUsedInfo.getLastWorkingTimeEnd() );
        }

        return date;
    }

    /**
     * Same conversion for the project time end, returning null when it is null.
     */
    protected Date lastUsedInfoToDate1(LastUsedInfo lastUsedInfo) {
        if ( lastUsedInfo == null || lastUsedInfo.getLastProjectTimeEnd() == null ) {
            return null;
        }

        Date date = new Date();
        if ( lastUsedInfo.getLastProjectTimeEnd() != null ) {
            date.setTime( lastUsedInfo.getLastProjectTimeEnd() );
        }

        return date;
    }

    /**
     * Same conversion for the drive log end, returning null when it is null.
     */
    protected Date lastUsedInfoToDate2(LastUsedInfo lastUsedInfo) {
        if ( lastUsedInfo == null || lastUsedInfo.getLastDriveLogEnd() == null ) {
            return null;
        }

        Date date = new Date();
        if ( lastUsedInfo.getLastDriveLogEnd() != null ) {
            date.setTime( lastUsedInfo.getLastDriveLogEnd() );
        }

        return date;
    }
}
