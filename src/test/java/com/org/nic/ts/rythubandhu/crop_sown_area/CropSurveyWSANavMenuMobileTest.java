/*
 * Runs every CropSurveyWSATest test on the phone screen, under the default device qualifiers
 * rather than the tablet's xlarge one.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropSurveyWSANavMenuMobileTest extends CropSurveyWSATest {
    @Override
    Class<? extends CropSurveyWSANavMenu> screen() {
        return CropSurveyWSANavMenuMobile.class;
    }
}
