package com.org.nic.ts.rythubandhu.crop_sown_area;

/**
 * The phone form of CropSownAreaDetailsKharif2019, without the already-submitted list; its web
 * services call a subset of the same callbacks.
 */
public class CropBookingPPBNoWMobile extends CropSownAreaDetailsKharif2019 {
}
