package com.talvitor.libertyseatail;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.platform.launcher.*;

// Loads the mod, mixins first, before any test class loads a game class.
public class LoadModListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // Checked exceptions are wrapped, since this listener method declares none.
            KnotClient.init();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
