package com.eltaria.callmodule.ui.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.eltaria.callmodule.R;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page of the contacts' own call shows opens; with no contacts to read, setting one is off. */
@RunWith(RobolectricTestRunner.class)
public class ContactModifyActivityTest extends ServerTest {

    @Test
    public void withoutContactsThePageOpensWithSettingOff() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();

        Activity page = run.open(new Intent(RuntimeEnvironment.getApplication(), ContactModifyActivity.class));

        assertFalse(page.findViewById(R.id.btn_theme_setting).isEnabled());
    }
}
