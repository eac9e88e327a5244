package com.kika.modulesystem;

import com.kika.kikaguide.moduleBussiness.sound.SoundService;

/**
 * Stand-in: a small replacement of the com.kika module system. It hands out the module services by name;
 * only the sound service ("kika_sound") is offered.
 */
public final class SystemContext {
    private static final SystemContext instance = new SystemContext();
    private final SoundService soundService = new SoundService();

    public static SystemContext getInstance() {
        return instance;
    }

    public Object getSystemService(String name) {
        return "kika_sound".equals(name) ? soundService : null;
    }
}
