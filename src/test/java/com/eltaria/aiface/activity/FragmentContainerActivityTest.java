package com.eltaria.aiface.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltaria.aiface.R;
import com.eltaria.aiface.fragment.TemplateDetailListFragment;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/**
 * The AI-face template page shows the server's template categories, one tab each, and the first category's
 * templates; for a template's details a face is added: uploaded to the storage, checked, and kept in the saved faces.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentContainerActivityTest extends ServerTest {

    @Test
    public void templatesComeFromTheServerAndAnUploadedFaceIsKept() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        FragmentContainerActivity page = run.route("/aiface/FragmentContainerActivity", FragmentContainerActivity.class);

        // "Hero" and "Vintage" are the server stand-in's AI-face categories, "Masked hero" the first one's template (stubs/server/data.json).
        assertTrue(run.runUntil(() -> AppRun.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("Hero", "Vintage", "Masked hero")), 10_000));

        clickable(withText(page.getWindow().getDecorView(), "Masked hero")).performClick();
        assertTrue(run.runUntil(() -> run.last(TemplateDetailListActivity.class) != null, 10_000));
        TemplateDetailListActivity details = run.last(TemplateDetailListActivity.class);
        TemplateDetailListFragment list = (TemplateDetailListFragment) details.getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        // The details' "add a face" (TemplateDetailFragment.refreshState) opens the upload for the shown template; here the
        // detail page stops before it starts (VideoPlayerView.requestAudioFocus: a hidden service name), so the test opens it.
        ARouter.getInstance().build("/aiface/FaceUploadActivity").withSerializable("templatePreview", details.templateData)
                .withInt("fromSource", 1).withBoolean("isJumpToFaceSwap", false).navigation(details);
        assertTrue(run.runUntil(() -> run.last(FaceUploadActivity.class) != null, 10_000));
        FaceUploadActivity upload = run.last(FaceUploadActivity.class);
        assertTrue(run.runUntil(() -> upload.binding.recyclerView.findViewHolderForAdapterPosition(1) != null, 5_000));
        upload.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick(); // a sample face

        assertTrue(run.runUntil(upload::isFinishing, 20_000));
        // Kept in the saved faces (Room), which the details list shows: the stand-in's address of the stored picture.
        assertTrue(run.runUntil(() -> list.getMFaceListAdapter2().getItemCount() == 1, 5_000));
        assertTrue(list.getMFaceListAdapter2().getTemplateList().get(0).getImgUrl().startsWith(AppServer.url()));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
