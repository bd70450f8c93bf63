/*
 * Lists the nine steps of a decoration walkthrough, each with a numeric id, a label and a
 * drawable. A static id-to-label HashMap lets a label be looked up by id.
 */
package com.lanvato.decorate.bean;

import com.lanvato.decorate.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 我要装修类
 *
 */
public enum LetDecorateTypeEnum {
//    1、装修准备；
//    2、合同签订；
//    3、拆除改造；
//    4、水电施工；
//    5、木瓦施工；
//    6、油漆工程；
//    7、竣工验收；
//    8、软装购置；
//    9、环保入住；
    DECORATE_READY(1, "装修准备", R.drawable.decorate_let_decorate_ready),
    AGREEMENT_SIGN(2, "合同签订", R.drawable.decorate_let_agreement_sign),
    DEMOLITION_RECONSTRUCTION(3, "拆除改造", R.drawable.decorate_let_demolition_reconstruction),
    WATER_ELE(4, "水电施工", R.drawable.decorate_let_water_ele),
    WOOD_WA(5, "木瓦施工", R.drawable.decorate_let_wood_wa),
    OIL_PAINT(6, "油漆工程", R.drawable.decorate_let_oil_paint),
    COMPLETION_ACCEPTANCE(7, "竣工验收", R.drawable.decorate_let_completion_acceptance),
    SOFT_SET(8, "软装购置", R.drawable.decorate_let_soft_set),
    ENVIRONMENTAL_PROTECTION(9, "环保入住", R.drawable.decorate_let_ecvironmental_protection);

    public int id;
    public String itemName;
    public int drawableSrc;

    private LetDecorateTypeEnum(int code, String stageName, int drawableSrc) {
        this.id = code;
        this.itemName = stageName;
        this.drawableSrc = drawableSrc;
    }

    /**
     * This must stay above the static block that fills it while the class initializes. The fields
     * are public, so changing id or itemName afterwards does not update this map.
     */
    private static Map<Integer, String> map = new HashMap<>();

    static {
        for (LetDecorateTypeEnum constructionStage : values()) {
            map.put(constructionStage.id, constructionStage.itemName);
        }
    }

    /**
     * Returns the label string, not an enum constant: code 4 gives WATER_ELE's itemName, and any
     * code without an entry gives null.
     */
    public static String getConstructionStageByCode(int code) {
        return map.get(code);
    }

}
