package com.renmera.air.service;

/** The service stand-in's methods of one part of the app (see ServiceStub). */
class AccountMethods {

    static void register(ServiceStub service) {
    }
}
