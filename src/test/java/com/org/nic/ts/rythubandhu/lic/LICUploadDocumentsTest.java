/*
 * Covers the LIC claim document upload. lookUp opens the screen from the AEO's drawer and sends a
 * search, and attach writes a PDF of an exact size to the cache directory and feeds it back as the
 * picker's result. One test uploads a file for an existing claim and follows the screen on to the
 * claim form. The other refuses a file over 3MB and sends a farmer without a claim to the claim
 * form.
 */
package com.org.nic.ts.rythubandhu.lic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import com.org.nic.ts.rythubandhu.LicTest;
import com.org.nic.ts.rythubandhu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LICUploadDocumentsTest extends LicTest {

    /**
     * The attach button's label while no file is attached; after a refused file it shows this
     * again.
     */
    static final String PICK = "Select PDF File (Size less than or equal to 3MB)";

    /** The upload screen from the AEO's drawer with a lookup by PPB number for a year (1 = 2019, 2 = 2020) sent. */
    static LICUploadDocuments lookUp(String ppb, int year) {
        login("aeo1301");
        LICUploadDocuments screen = open(home(), R.id.nav_lic_claim_upload_docs, LICUploadDocuments.class);
        ((Spinner) screen.findViewById(R.id.lic_claim_fin_year_spin)).setSelection(year);
        shadowOf(getMainLooper()).idle();
        type(screen, R.id.lic_claim_ppbno_edt, ppb);
        // No wait here: each test itself waits on the PPB text or an alert.
        screen.getLICFarmerClaimDetails(null); // the search button's android:onClick
        return screen;
    }

    /** Answers the file picker that the attach button opens with a PDF of that size written by the test. */
    static void attach(LICUploadDocuments screen, String name, int size) throws IOException {
        File pdf = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            byte[] b = new byte[size];
            // The file starts with a PDF header and the rest is zero bytes, so its length is
            // exactly size, which must be at least the header's 9 bytes.
            byte[] head = "%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(head, 0, b, 0, head.length);
            out.write(b);
        }
        screen.findViewById(R.id.get_pdf_document_btn).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The button starts a chooser whose wrapped intent asks for application/pdf.
        assertEquals("application/pdf", ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // receiveResult hands the screen a successful pick carrying the written file's uri.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    }

    @Test
    public void attachedPdfIsUploadedForTheClaim() throws IOException {
        LICUploadDocuments screen = lookUp("T13010010003", 1);
        waitUntil(() -> text(screen, R.id.lic_claim_farmer_ppb_no_txt).equals("T13010010003"));
        // The stored date of death 10/03/2019 is shown with dashes.
        assertEquals("10-03-2019", text(screen, R.id.date_of_death_of_member_btn));
        screen.findViewById(R.id.submit_upload_document_btn).performClick();
        // Submitting before attaching stops at the alert.
        assertEquals("Attach PDF file", alert());
        attach(screen, "death_certificate.pdf", 2048);
        // After a pick the button shows the file name in place of PICK.
        assertEquals("death_certificate.pdf", text(screen, R.id.get_pdf_document_btn));
        screen.findViewById(R.id.submit_upload_document_btn).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("Claim Documents Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> doc = row("lic_claim_docs", "2019", "T13010010003");
        // FileSize keeps the 2048 bytes written, and UploadedBy is the AEO's id 1301.
        assertEquals("death_certificate.pdf 2048 1301", doc.get("FileName") + " " + doc.get("FileSize") + " " + doc.get("UploadedBy"));
        assertEquals(LICClaimForm.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pdfOver3MbIsRefusedAndAFarmerWithoutAClaimIsSentToTheClaimForm() throws IOException {
        LICUploadDocuments screen = lookUp("T13010010003", 1);
        waitUntil(() -> text(screen, R.id.lic_claim_farmer_ppb_no_txt).equals("T13010010003"));
        // 3 * 1024 * 1024 + 1 = 3145729 bytes, one byte over the limit, so the file is refused.
        attach(screen, "scan.pdf", 3 * 1024 * 1024 + 1);
        assertEquals("Select PDF File Size less than or equal to 3MB", alert());
        assertEquals(PICK, text(screen, R.id.get_pdf_document_btn));

        // 2020: farmer 0002 is enrolled but has no claim yet.
        ((Spinner) screen.findViewById(R.id.lic_claim_fin_year_spin)).setSelection(2);
        shadowOf(getMainLooper()).idle();
        type(screen, R.id.lic_claim_ppbno_edt, "T13010010002");
        screen.getLICFarmerClaimDetails(null);
        // For a farmer with no claim in that year the screen answers with an alert whose positive
        // button leads to the claim form.
        waitUntil(() -> alert().startsWith("Claim not yet submitted"));
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        LICClaimForm form = start(screen, LICClaimForm.class);
        waitUntil(() -> text(form, R.id.lic_claim_farmer_ppb_no_txt).equals("T13010010002"));
        // The claim form opens on the same farmer, with the nominee filled in.
        assertEquals("B Narsimha", text(form, R.id.lic_claim_nominee_name_txt));
    }
}
