package com.renmera.air.service;

/** The service stand-in's methods of one part of the app (see ServiceStub). */
class DelegateMethods {

    static void register(ServiceStub service) {
    }
}
