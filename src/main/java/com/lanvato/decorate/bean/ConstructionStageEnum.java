/*
 * Defines the fixed sequence of construction stages, each pairing an int id with a display name
 * and a drawable resource. A static block copies every constant, in declaration order, into an
 * id-to-name SparseArray and a list. getNameById and getStagList then read those prebuilt
 * collections instead of scanning values().
 */
package com.lanvato.decorate.bean;

import android.util.SparseArray;

import com.lanvato.decorate.R;

import java.util.ArrayList;
import java.util.List;

public enum ConstructionStageEnum {
    MEASURE_HOUSE(1, "量房", R.drawable.friend_publish_measure_icon),
    EXPLANATION(2, "交底", R.drawable.friend_publish_explanation_icon),
    TOOPERATION(3, "待开工", R.drawable.friend_publish_tooperation_icon),
    TEARDOWN(4, "拆改", R.drawable.friend_publish_teardown_icon),
    HYDROWER(5, "水电施工", R.drawable.friend_publish_hydrower_icon),
    WOOD(6, "木工施工", R.drawable.friend_publish_wood_icon),
    BRICKLAYER(7, "瓦工施工", R.drawable.friend_publish_bricklayer_icon),
    PAINT(8, "油漆施工", R.drawable.friend_publish_paint_icon),
    MAIN(9, "主材安装", R.drawable.friend_publish_main_icon),
    FINISH(10, "竣工", R.drawable.friend_publish_finish_icon),
    LIVING(11, "入住", R.drawable.friend_publish_living_icon);

    /**
     * The fields are package-visible and have public setters, so changing a stage's id, name or
     * drawable at runtime changes it for every user of that single shared constant.
     */
    int id;
    String name;
    int drawable;

    ConstructionStageEnum(int id, String name, int drawableId) {
        this.id = id;
        this.name = name;
        this.drawable = drawableId;
    }

    /**
     * These sit after the constants and before the static block because static initializers run in
     * textual order, so both collections must exist before the loop fills them.
     */
    private static SparseArray<String> stageMap = new SparseArray<>();
    private static List<ConstructionStageEnum> stagList = new ArrayList<>();

    static {
        for (ConstructionStageEnum stage : values()) {
            // The map is filled once, when the class loads. A later setName or setId leaves
            // getNameById still answering from the old entries.
            stageMap.put(stage.getId(), stage.getName());
            stagList.add(stage);
        }
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getNameById(5) returns HYDROWER's name. Any id outside 1 to 11 gets null from
     * SparseArray.get.
     */
    public static String getNameById(int stageId) {
        return stageMap.get(stageId);
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    /**
     * Returns the live map, not a copy, so edits made through it, or a map passed to setStageMap,
     * change what getNameById returns.
     */
    public static SparseArray<String> getStageMap() {
        return stageMap;
    }

    public static void setStageMap(SparseArray<String> stageMap) {
        ConstructionStageEnum.stageMap = stageMap;
    }

    public static List<ConstructionStageEnum> getStagList() {
        return stagList;
    }

    public static void setStagList(List<ConstructionStageEnum> stagList) {
        ConstructionStageEnum.stagList = stagList;
    }
}
