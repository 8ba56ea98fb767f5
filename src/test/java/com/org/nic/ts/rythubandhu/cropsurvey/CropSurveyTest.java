package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.FarmPondMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MachineryMisc1Mst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.ServerTest;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** The crop survey screens as the home screen leaves them: login prefs, the farmer picked, the masters stored. */
abstract class CropSurveyTest extends ServerTest {

    /** Login's prefs, and for a PPB number (not null) the farmer and village CropSurveyNavigationMenu saves. */
    static void login(String ppb) {
        SharedPreferences.Editor e = Utility.getSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("UserId", "1301").putString("UsrName", "aeo1301").putString("Role", "6")
                .putString("DistCode", "13").putString("MandCode", "1").putString("ClusterCode", "130101");
        if (ppb != null) {
            e.putString("ppbNoStr_cr_suv_nav", ppb).putString("selecteeVillCodeStr_cr_suv_nav", "1301001")
                    .putString("selecteeVillNameStr_cr_suv_nav", "Village 1");
        }
        e.commit();
    }

    /** The master tables as CropSurveyNavigationMenu's download leaves them, from the server's data. */
    static void masters() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (Map<String, String> r : server.data.rows("districts")) db.createDistrictData(new District(r.get("DistCode"), r.get("DistName"), r.get("DistName_Tel")));
        for (Map<String, String> r : server.data.rows("mandals")) db.createMandalData(new Mandal(r.get("DistCode"), r.get("MandCode"), r.get("MandName"), r.get("MandName_Tel")));
        for (Map<String, String> r : server.data.rows("villages")) db.createVillageData(new Village(r.get("DistCode"), r.get("MandCode"), r.get("VillCode"), r.get("VillName"), r.get("VillName_Tel"), r.get("ClusterCode"), r.get("ClusterName"), r.get("PPBNO_Prefix")));
        for (Map<String, String> r : server.data.rows("genders")) db.createGenderData(new GenderMst(r.get("GenderCode"), r.get("GenderName")));
        for (Map<String, String> r : server.data.rows("banks")) db.createRBBankMstData(new BankMst(r.get("bankcode"), r.get("bankName")));
        for (Map<String, String> r : server.data.rows("branches")) db.createRBBankBranchMstData(new BankBranchMst(r.get("bankcode"), r.get("BranchName"), r.get("BranchCode"), r.get("IfscCode")));
        for (Map<String, String> r : server.data.rows("castes")) db.createCC_CasteMstData(new CasteMst(r.get("CasteCode"), r.get("CasteName")));
        for (Map<String, String> r : server.data.rows("educations")) db.createCC_EducationMstData(new EducationMst(r.get("Edu_Code"), r.get("Edu_Qualif")));
        for (Map<String, String> r : server.data.rows("farm_ponds")) db.createCC_FarmPondMstData(new FarmPondMst(r.get("Id"), r.get("FarmPondSize")));
        for (Map<String, String> r : server.data.rows("machinery")) db.createCC_MachineryMisc1MstBeanData(new MachineryMisc1Mst(r.get("MachineryCode"), r.get("MachineryName")));
        for (Map<String, String> r : server.data.rows("GetCropMiscData_MKR")) db.createCC_MarketingMstGetCropMiscDataData(new MarketingMstGetCropMiscData(r.get("MarketCode"), r.get("MarketName")));
    }

    /** Logs in for the farmer, stores the masters and starts the screen. */
    static <T extends Activity> T start(Class<T> screen, String ppb) {
        login(ppb);
        masters();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The farmer's row as the server now holds it. */
    static Map<String, String> farmer(String ppb) {
        return server.data.find("cs_farmers", "PPBNo", ppb);
    }

    /** As waitUntil, with the screens' timers run: the main looper's clock moves on 100 ms a round. */
    static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Runs the steps with the back-end unreachable (a closed port). */
    static void offline(Runnable steps) {
        String server = System.getProperty("ksoap2.server");
        System.setProperty("ksoap2.server", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            System.setProperty("ksoap2.server", server);
        }
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The screen started last, by this activity or any before it in the test (the list is the app's), or null. */
    static String next(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
