package com.org.nic.ts.rythubandhu.crop_sown_area;

/**
 * The phone form of CropSurveyWSANavMenu; its web services call the same callbacks.
 */
public class CropSurveyWSANavMenuMobile extends CropSurveyWSANavMenu {
}
