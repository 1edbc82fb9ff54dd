/*
 * Implements ViewModelProvider.Factory over an injected map from view model classes to providers,
 * so one factory builds every registered view model. A class with no usable entry raises
 * IllegalArgumentException, and any exception from the provider's get is rethrown wrapped in a
 * RuntimeException.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Find the matching provider, falling back to the first assignable model class
        Provider creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider> entry : creators.entrySet()) {
                // This holds when the key is the requested class or a subclass of it, so asking
                // for a base type picks whichever matching key the map's iteration order yields
                // first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // Creates the view model instance
        @SuppressWarnings("unchecked")
        T vm;
        try {
            vm = (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vm;
    }
}
