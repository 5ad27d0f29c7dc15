package com.evnora.videomaker.snackyvideostatus.AppModel;

/** An editor tool: its name and a number (the tool list keeps the icon id in ratio). */
public class cropmodel {
    /**
     * There is no constructor, so name stays null and ratio 0 until the setters run.
     */
    private String name;
    private int ratio;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
