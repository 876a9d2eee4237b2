package com.pingan.pabrlib.model;

import java.util.List;

/**
 * The self-glare step: a colour sequence on screen, with an optional light check and colour check.
 */
public class SelfGlareDetectItem extends DetectItem {
    public List<Colours> colours;
    public EnvLightDetectItem envLight;
    public StrongLightConfig strongLightConfig;

    public boolean needLightDetect() {
        return envLight != null;
    }

    public boolean needColorDetect() {
        return strongLightConfig != null && colours != null && !colours.isEmpty();
    }

    @Override
    public String getName() {
        return ITEM_SELF_GLARE;
    }

    @Override
    public String getDetectName() {
        return ITEM_SELF_GLARE;
    }
}
