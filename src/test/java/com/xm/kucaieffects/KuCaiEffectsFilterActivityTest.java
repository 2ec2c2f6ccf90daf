package com.xm.kucaieffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;
import com.telravik.tool.utils.permission.PermissionGuideActivity;
import com.xm.shanshancallshow.databinding.KucaieffectsActivityFilterBinding;
import com.xm.shanshancallshow.databinding.KucaieffectsActivityFragmentContainerBinding;
import com.xm.shanshancallshow.databinding.KucaieffectsFragmentHomeBinding;
import com.xm.shanshancallshow.databinding.KucaieffectsFragmentPintuBinding;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A picture picked in the filter page is shown in the frame that the page saves as a picture file; the collage page,
 * reached the same way, saves its frame too, and opens no gallery when the storage request is cancelled. (Robolectric's
 * default graphics don't paint: the file's pixels aren't checked.)
 */
@RunWith(RobolectricTestRunner.class)
public class KuCaiEffectsFilterActivityTest extends ServerTest {

    @Test
    public void filterPageSavesThePickedPicture() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        KuCaiEffectsHomeFragment home = show(run, "/effect167004/HomeFragment", KuCaiEffectsHomeFragment.class);
        RecyclerView templates = ((KucaieffectsFragmentHomeBinding) home.binding).recyclerView;
        assertTrue(run.runUntil(() -> templates.findViewHolderForAdapterPosition(0) != null, 5_000));
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((KucaieffectsFragmentHomeBinding) home.binding).viewOne.performClick(); // from the gallery
        File picture = pick(run, home);

        KuCaiEffectsFilterActivity page = run.last(KuCaiEffectsFilterActivity.class);
        assertNotNull(page);
        KucaieffectsActivityFilterBinding binding = (KucaieffectsActivityFilterBinding) page.binding;
        assertSame(binding.flImg, binding.ivImg.getParent());
        assertEquals(ImageIO.read(picture).getWidth(), binding.ivImg.getDrawable().getIntrinsicWidth());
        assertSaved(run, binding.ivDownload, binding.flImg);
    }

    @Test
    public void collagePageSavesThePickedPicture() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        PinTuFragment collage = show(run, "/effect167004/PinTuFragmen", PinTuFragment.class);
        ((KucaieffectsFragmentPintuBinding) collage.binding).viewOne.performClick(); // the first collage template
        pick(run, collage);

        FragmentContainerActivity page = run.last(FragmentContainerActivity.class);
        assertNotNull(page);
        KucaieffectsActivityFragmentContainerBinding binding = (KucaieffectsActivityFragmentContainerBinding) page.binding;
        assertTrue(run.runUntil(() -> binding.flImg.getChildCount() > 0, 5_000));
        assertSaved(run, binding.ivDownload, binding.flImg);
    }

    @Test
    public void collagePageOpensNoGalleryWhenTheStorageRequestIsCancelled() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        PinTuFragment collage = run.fragment("/effect167004/PinTuFragmen", PinTuFragment.class);
        KucaieffectsFragmentPintuBinding binding = (KucaieffectsFragmentPintuBinding) collage.binding;
        binding.viewOne.performClick(); // storage not granted: the page's prompt shows
        assertEquals(View.VISIBLE, binding.layoutOne.getVisibility());
        binding.imageOne.performClick();
        assertTrue(run.runUntil(() -> run.last(PermissionGuideActivity.class) != null, 5_000));
        PermissionGuideActivity guide = run.last(PermissionGuideActivity.class);

        // The system's request was dismissed: its result holds no permission at all.
        guide.onRequestPermissionsResult(shadowOf(guide).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        run.runUntil(() -> false, 500);
        assertTrue(guide.isFinishing());
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(collage.requireActivity()).getNextStartedActivityForResult()) != null) {
            assertNotEquals(Intent.ACTION_PICK, started.intent.getAction());
        }
    }

    /** Shows the fragment of a route, with storage readable. */
    private static <T extends Fragment> T show(AppRun run, String path, Class<T> type) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return run.fragment(path, type);
    }

    /** Answers the gallery the page opened with a picture, and waits for the page it opens next. */
    private static File pick(AppRun run, Fragment page) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult request = shadowOf(page.requireActivity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        File picture = new File(app.getCacheDir(), "picked.png");
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, 0xCC2222);
        ImageIO.write(image, "png", picture);
        int before = run.opened.size();
        // The picture's path, as some galleries answer: a content:// or file:// picture goes through ImageDecoder, whose
        // SDK 35 file-descriptor decoder Robolectric's default graphics lack.
        shadowOf(page.requireActivity()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(picture.getPath())));
        assertTrue(run.runUntil(() -> run.opened.size() > before, 10_000));
        return picture;
    }

    /** The download button saves the page's frame as a JPEG of the frame's size in the app's external cache. */
    private static void assertSaved(AppRun run, View download, View frame) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "image");
        File[] old = dir.listFiles();
        if (old != null) for (File file : old) file.delete();
        download.performClick();
        assertTrue(run.runUntil(() -> dir.listFiles() != null && dir.listFiles().length == 1, 5_000));
        BufferedImage saved = ImageIO.read(dir.listFiles()[0]);
        assertTrue(frame.getWidth() > 0 && frame.getHeight() > 0);
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
    }
}
