/*
 * Dagger factory that builds an AddressService from a Geocoder provider. get pulls a Geocoder from
 * the provider and hands it to newInstance, which calls the constructor, so each get call creates
 * a new service. create only wraps a provider in a new factory.
 */
package com.fenverex.timr.terminal.service;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressService_Factory implements Factory<AddressService> {
    private final Provider<Geocoder> geocoderProvider;

    public AddressService_Factory(Provider<Geocoder> geocoderProvider) {
        this.geocoderProvider = geocoderProvider;
    }

    @Override // javax.inject.Provider
    public AddressService get() {
        return newInstance(this.geocoderProvider.get());
    }

    public static AddressService_Factory create(Provider<Geocoder> provider) {
        return new AddressService_Factory(provider);
    }

    public static AddressService newInstance(Geocoder geocoder) {
        return new AddressService(geocoder);
    }
}
