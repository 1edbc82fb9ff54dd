/*
 * Supplies every mapper as its interface type, in one of two ways. Ten come from MapStruct's
 * Mappers.getMapper, which loads and instantiates the generated implementation of the interface
 * itself. The other four (refresh status, project time, working time and options) take an
 * implementation the injector has already built with its own dependencies and return it unchanged.
 * Only TaskMapper needs a dependency set after creation.
 */
package com.fenverex.timr.terminal.dependencyinjection

import com.fenverex.timr.terminal.mapper.AccountInfoMapper
import com.fenverex.timr.terminal.mapper.CustomFieldDefinitionMapper
import com.fenverex.timr.terminal.mapper.CustomFieldMapper
import com.fenverex.timr.terminal.mapper.HolidayMapper
import com.fenverex.timr.terminal.mapper.LastUsedInfoMapper
import com.fenverex.timr.terminal.mapper.PositionMapper
import com.fenverex.timr.terminal.mapper.ProjectTimeMapper
import com.fenverex.timr.terminal.mapper.ProjectTimeMapperImpl
import com.fenverex.timr.terminal.mapper.RefreshStatusMapper
import com.fenverex.timr.terminal.mapper.RefreshStatusMapperImpl
import com.fenverex.timr.terminal.mapper.TaskMapper
import com.fenverex.timr.terminal.mapper.TaskSelectionMapper
import com.fenverex.timr.terminal.mapper.TimrOptionsMapper
import com.fenverex.timr.terminal.mapper.TimrOptionsMapperImpl
import com.fenverex.timr.terminal.mapper.UserMapper
import com.fenverex.timr.terminal.mapper.WorkingTimeMapper
import com.fenverex.timr.terminal.mapper.WorkingTimeMapperImpl
import com.fenverex.timr.terminal.mapper.WorkingTimeTypeMapper
import com.fenverex.timr.terminal.util.Preferences
import org.mapstruct.factory.Mappers

class MappingModule {

    fun provideUserMapper(): UserMapper {
        return Mappers.getMapper(UserMapper::class.java)
    }

    fun provideHolidayMapper(): HolidayMapper {
        return Mappers.getMapper(HolidayMapper::class.java)
    }

    fun provideTaskSelectionMapper(): TaskSelectionMapper {
        return Mappers.getMapper(TaskSelectionMapper::class.java)
    }

    fun provideAccountInfoMapper(): AccountInfoMapper {
        return Mappers.getMapper(AccountInfoMapper::class.java)
    }

    /**
     * Taking the Impl as a parameter lets the injector satisfy its dependencies, which getMapper
     * cannot do.
     */
    fun provideRefreshStatusMapper(refreshStatusMapperImpl: RefreshStatusMapperImpl): RefreshStatusMapper {
        return refreshStatusMapperImpl
    }

    /**
     * getMapper creates the instance with no arguments, so preferences can only be assigned
     * afterwards, and it is set before the mapper is returned.
     */
    fun provideTaskMapper(preferences: Preferences): TaskMapper {
        return Mappers.getMapper(TaskMapper::class.java).apply {
            this.preferences = preferences
        }
    }

    /**
     * Returned as the interface, so callers never depend on ProjectTimeMapperImpl directly.
     */
    fun provideProjectTimeMapper(projectTimeMapperImpl: ProjectTimeMapperImpl): ProjectTimeMapper {
        return projectTimeMapperImpl
    }

    fun provideWorkingTimeMapper(workingTimeMapperImpl: WorkingTimeMapperImpl): WorkingTimeMapper {
        return workingTimeMapperImpl
    }

    fun provideWorkingTimeTypeMapper(): WorkingTimeTypeMapper {
        return Mappers.getMapper(WorkingTimeTypeMapper::class.java)
    }

    fun provideLastUsedInfoMapper(): LastUsedInfoMapper {
        return Mappers.getMapper(LastUsedInfoMapper::class.java)
    }

    fun providePositionMapper(): PositionMapper {
        return Mappers.getMapper(PositionMapper::class.java)
    }

    fun provideCustomFieldMapper(): CustomFieldMapper {
        return Mappers.getMapper(CustomFieldMapper::class.java)
    }

    fun provideCustomFieldDefinitionMapper(): CustomFieldDefinitionMapper {
        return Mappers.getMapper(CustomFieldDefinitionMapper::class.java)
    }

    fun provideTimrOptionsMapper(timrOptionsMapperImpl: TimrOptionsMapperImpl): TimrOptionsMapper {
        return timrOptionsMapperImpl
    }
}
