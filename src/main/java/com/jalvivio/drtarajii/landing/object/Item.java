package com.jalvivio.drtarajii.landing.object;

/**
 * One items entry of a search answer, whose JSON id is an object naming a video or a playlist.
 */
public class Item extends VideoIdObject {

    private Id id;

    @Override
    public Id getId() {
        return id;
    }
}
