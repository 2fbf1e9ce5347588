/*
 * Pairs a page number with a material's name and id; only the name and id can be read back.
 */
package com.milaren.asp.bean;

public final class MaterialPageInfo {
    public static final int $stable = 8;
    private String materialId;
    private String materialName;
    private int pageNum;


    /**
     * The arguments come in the order page number, name and then id, which differs from the field
     * declaration order.
     */
    public MaterialPageInfo(int pageNum, String materialName, String materialId) {
        this.pageNum = pageNum;
        this.materialName = materialName;
        this.materialId = materialId;
    }


    public final String getMaterialId() {
        return this.materialId;
    }

    public final String getMaterialName() {
        return this.materialName;
    }
}
