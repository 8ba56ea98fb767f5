/*
 * Holds one record about a survey number for a forest screen. A record carries either river,
 * geology, important-crop, soil-type or current land-use values. Each of the five parameterised
 * constructors fills the four shared key fields plus one group's fields. Every other field keeps
 * its initial value: "" for fields declared with an initializer, null for the four river fields.
 * All values are plain Strings and are stored and returned exactly as given, with no parsing or
 * checks.
 */
package com.org.nic.ts.rythubandhu.Model.forest_gdk;

public class CurrentLandUsePatternBean {

    /*Current Land use Pattern*/
    private String Flag="";
    /**
     * PPBNo, Id_SurveyNo and SurveyNo, together with Flag above, are the shared key fields. Every
     * parameterised constructor writes all four, whatever data group the record carries.
     */
    private String PPBNo="";
    private String Id_SurveyNo="";
    private String SurveyNo="";
    private String Comm_SocialForey="";
    private String Tree_PlantationCrops="";
    private String GrassLand="";
    private String CultivatedLand="";
    private String Barren_WasteLand="";
    private String Waterbody_Wetland="";
    private String ScrubForest="";
    private String GrazingLand="";
    private String TempleLand="";
    private String Canalside_Roadside="";
    /**
     * Others is written by the geology, crop, soil and land-use constructors but not the river
     * one. A river record therefore keeps "" here unless setOthers is called.
     */
    private String Others="";


    /*Important Crops in Cultivated Lands*/
    private String CropCode="";
    /**
     * CropCode above is filled by both the crop constructor and the soil constructor. A soil
     * record can carry a code while CropName and the irrigation fields stay "".
     */
    private String CropName="";
    private String RainFed="";
    private String Irrigated="";
    private String Canal="";
    private String OpenWell="";
    private String BoreWell="";
    private String Drip="";


    /*River Details*/
    private String RiverId,RiverName,Distance_in_Mtrs,River_Live_Dead;


    /*Geology Details*/
    private String Basalt="";
    /**
     * Only the 11-argument constructor or the setters fill this geology group. In records built
     * any other way these values read as "".
     */
    private String Granite="";
    private String Gneiss="";
    private String SandStone="";
    private String Shales="";
    private String Limestone="";


    /*Soil Type Details*/
    private String AlluvialStr="";
    /**
     * The soil strings are filled only by the 14-argument constructor or the setters. Otherwise
     * they remain "".
     */
    private String SandyStr="";
    private String ClayeyStr="";
    private String LateriticStr="";
    private String RedStr="";
    private String BrownStr="";
    private String BlackStr="";
    private String Saline_AlkalineStr="";



    /*Get River Data*/
    public CurrentLandUsePatternBean(String flag, String PPBNo, String id_SurveyNo, String surveyNo, String riverId, String riverName, String distance_in_Mtrs, String river_Live_Dead) {
        // Every parameter of every overload is a String, so Java picks the constructor by argument
        // count alone: 8 river, 11 geology, 13 crops, 14 soil, 15 land use. Passing one argument
        // too many or too few silently builds a different record group, or fails to compile if no
        // overload has that count.
        Flag = flag;
        this.PPBNo = PPBNo;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo = surveyNo;
        RiverId = riverId;
        RiverName = riverName;
        Distance_in_Mtrs = distance_in_Mtrs;
        River_Live_Dead = river_Live_Dead;
    }


    /*Get Geology data*/
    public CurrentLandUsePatternBean(String flag, String PPBNo, String id_SurveyNo, String surveyNo, String others, String basalt, String granite, String gneiss, String sandStone, String shales, String limestone) {
        // Eleven arguments: four keys, then others as the fifth, then the six rock values in
        // declaration order.
        Flag = flag;
        this.PPBNo = PPBNo;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo = surveyNo;
        Others = others;
        Basalt = basalt;
        Granite = granite;
        Gneiss = gneiss;
        SandStone = sandStone;
        Shales = shales;
        Limestone = limestone;
    }




    /*Get Important Crops*/
    public CurrentLandUsePatternBean(String flag, String PPBNo, String id_SurveyNo, String surveyNo, String others, String CropCode,String cropName, String rainFed, String irrigated, String canal, String openWell, String boreWell, String drip) {
        // Thirteen arguments, with CropCode as the sixth, right after others. Mixing up the
        // positions of the seven crop and irrigation strings swaps their values without any error,
        // because all are Strings.
        Flag = flag;
        this.PPBNo = PPBNo;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo = surveyNo;
        Others = others;
        this.CropCode = CropCode;
        CropName = cropName;
        RainFed = rainFed;
        Irrigated = irrigated;
        Canal = canal;
        OpenWell = openWell;
        BoreWell = boreWell;
        Drip = drip;
    }


    /*Get Soil Type Data*/
    public CurrentLandUsePatternBean(String flag, String PPBNo, String id_SurveyNo, String surveyNo, String others, String alluvialStr, String sandyStr, String clayeyStr, String lateriticStr, String redStr, String brownStr, String blackStr, String saline_AlkalineStr,String CropCode) {
        // Fourteen arguments, with CropCode as the last one rather than the sixth as in the crop
        // constructor. For example, (f, p, i, s, o, a, sa, c, l, r, b, bl, sal, code) stores code
        // in CropCode and sal in Saline_AlkalineStr.
        Flag = flag;
        this.PPBNo = PPBNo;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo = surveyNo;
        Others = others;
        this.CropCode = CropCode;
        AlluvialStr = alluvialStr;
        SandyStr = sandyStr;
        ClayeyStr = clayeyStr;
        LateriticStr = lateriticStr;
        RedStr = redStr;
        BrownStr = brownStr;
        BlackStr = blackStr;
        Saline_AlkalineStr = saline_AlkalineStr;
    }


    /*Get Current Land Use Pattern data*/
    public CurrentLandUsePatternBean(String flag, String PPBNo, String id_SurveyNo, String surveyNo, String comm_SocialForey, String tree_PlantationCrops, String grassLand, String cultivatedLand, String barren_WasteLand, String waterbody_Wetland, String scrubForest, String grazingLand, String templeLand, String canalside_Roadside, String others) {
        // Fifteen arguments. Here others is the last parameter, while the geology, crop and soil
        // constructors take it fifth. Callers must order arguments by this signature, not by habit
        // from the others.
        Flag = flag;
        this.PPBNo = PPBNo;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo = surveyNo;
        Comm_SocialForey = comm_SocialForey;
        Tree_PlantationCrops = tree_PlantationCrops;
        GrassLand = grassLand;
        CultivatedLand = cultivatedLand;
        Barren_WasteLand = barren_WasteLand;
        Waterbody_Wetland = waterbody_Wetland;
        ScrubForest = scrubForest;
        GrazingLand = grazingLand;
        TempleLand = templeLand;
        Canalside_Roadside = canalside_Roadside;
        Others = others;
    }

    /**
     * Leaves every String field at "" except RiverId, RiverName, Distance_in_Mtrs and
     * River_Live_Dead, which stay null. It suits callers that fill the record through setters.
     */
    public CurrentLandUsePatternBean(){}

    public String getFlag() {
        // Returns Flag exactly as stored. No value of it is interpreted anywhere in this class.
        return Flag;
    }

    public void setFlag(String flag) {
        // Like every setter here, it performs no check. A null argument replaces the "" default,
        // so getters can then return null.
        Flag = flag;
    }

    public String getPPBNo() {
        return PPBNo;
    }

    public void setPPBNo(String PPBNo) {
        this.PPBNo = PPBNo;
    }

    public String getId_SurveyNo() {
        return Id_SurveyNo;
    }

    public void setId_SurveyNo(String id_SurveyNo) {
        Id_SurveyNo = id_SurveyNo;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    public String getComm_SocialForey() {
        return Comm_SocialForey;
    }

    public void setComm_SocialForey(String comm_SocialForey) {
        Comm_SocialForey = comm_SocialForey;
    }

    public String getTree_PlantationCrops() {
        return Tree_PlantationCrops;
    }

    public void setTree_PlantationCrops(String tree_PlantationCrops) {
        Tree_PlantationCrops = tree_PlantationCrops;
    }

    public String getGrassLand() {
        return GrassLand;
    }

    public void setGrassLand(String grassLand) {
        GrassLand = grassLand;
    }

    public String getCultivatedLand() {
        return CultivatedLand;
    }

    public void setCultivatedLand(String cultivatedLand) {
        CultivatedLand = cultivatedLand;
    }

    public String getBarren_WasteLand() {
        return Barren_WasteLand;
    }

    public void setBarren_WasteLand(String barren_WasteLand) {
        Barren_WasteLand = barren_WasteLand;
    }

    public String getWaterbody_Wetland() {
        return Waterbody_Wetland;
    }

    public void setWaterbody_Wetland(String waterbody_Wetland) {
        Waterbody_Wetland = waterbody_Wetland;
    }

    public String getScrubForest() {
        return ScrubForest;
    }

    public void setScrubForest(String scrubForest) {
        ScrubForest = scrubForest;
    }

    public String getGrazingLand() {
        return GrazingLand;
    }

    public void setGrazingLand(String grazingLand) {
        GrazingLand = grazingLand;
    }

    public String getTempleLand() {
        return TempleLand;
    }

    public void setTempleLand(String templeLand) {
        TempleLand = templeLand;
    }

    public String getCanalside_Roadside() {
        return Canalside_Roadside;
    }

    public void setCanalside_Roadside(String canalside_Roadside) {
        Canalside_Roadside = canalside_Roadside;
    }

    public String getOthers() {
        // One Others value is shared by the geology, crop, soil and land-use groups. Reading it
        // does not tell which group supplied it.
        return Others;
    }

    public void setOthers(String others) {
        Others = others;
    }

    public String getCropCode() {
        // Returns whichever constructor or setter last wrote CropCode: crop constructor, soil
        // constructor or setCropCode.
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        CropCode = cropCode;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getRainFed() {
        return RainFed;
    }

    public void setRainFed(String rainFed) {
        RainFed = rainFed;
    }

    public String getIrrigated() {
        return Irrigated;
    }

    public void setIrrigated(String irrigated) {
        Irrigated = irrigated;
    }

    public String getCanal() {
        return Canal;
    }

    public void setCanal(String canal) {
        Canal = canal;
    }

    public String getOpenWell() {
        return OpenWell;
    }

    public void setOpenWell(String openWell) {
        OpenWell = openWell;
    }

    public String getBoreWell() {
        return BoreWell;
    }

    public void setBoreWell(String boreWell) {
        BoreWell = boreWell;
    }

    public String getDrip() {
        return Drip;
    }

    public void setDrip(String drip) {
        Drip = drip;
    }

    public String getBasalt() {
        return Basalt;
    }

    public void setBasalt(String basalt) {
        Basalt = basalt;
    }

    public String getGranite() {
        return Granite;
    }

    public void setGranite(String granite) {
        Granite = granite;
    }

    public String getGneiss() {
        return Gneiss;
    }

    public void setGneiss(String gneiss) {
        Gneiss = gneiss;
    }

    public String getSandStone() {
        return SandStone;
    }

    public void setSandStone(String sandStone) {
        SandStone = sandStone;
    }

    public String getShales() {
        return Shales;
    }

    public void setShales(String shales) {
        Shales = shales;
    }

    public String getLimestone() {
        return Limestone;
    }

    public void setLimestone(String limestone) {
        Limestone = limestone;
    }

    public String getAlluvialStr() {
        return AlluvialStr;
    }

    public void setAlluvialStr(String alluvialStr) {
        AlluvialStr = alluvialStr;
    }

    public String getSandyStr() {
        return SandyStr;
    }

    public void setSandyStr(String sandyStr) {
        SandyStr = sandyStr;
    }

    public String getClayeyStr() {
        return ClayeyStr;
    }

    public void setClayeyStr(String clayeyStr) {
        ClayeyStr = clayeyStr;
    }

    public String getLateriticStr() {
        return LateriticStr;
    }

    public void setLateriticStr(String lateriticStr) {
        LateriticStr = lateriticStr;
    }

    public String getRedStr() {
        return RedStr;
    }

    public void setRedStr(String redStr) {
        RedStr = redStr;
    }

    public String getBrownStr() {
        return BrownStr;
    }

    public void setBrownStr(String brownStr) {
        BrownStr = brownStr;
    }

    public String getBlackStr() {
        return BlackStr;
    }

    public void setBlackStr(String blackStr) {
        BlackStr = blackStr;
    }

    public String getSaline_AlkalineStr() {
        return Saline_AlkalineStr;
    }

    public void setSaline_AlkalineStr(String saline_AlkalineStr) {
        Saline_AlkalineStr = saline_AlkalineStr;
    }

    public String getRiverId() {
        // Returns null, not "", unless the 8-argument constructor or setRiverId supplied a value,
        // because the river fields have no initializer.
        return RiverId;
    }

    public void setRiverId(String riverId) {
        RiverId = riverId;
    }

    public String getRiverName() {
        // Same null default as RiverId for records that are not river records.
        return RiverName;
    }

    public void setRiverName(String riverName) {
        RiverName = riverName;
    }

    public String getDistance_in_Mtrs() {
        // The distance is kept as text, and nothing here checks that it is numeric. Code that
        // parses it must handle null, "" and non-digit input.
        return Distance_in_Mtrs;
    }

    public void setDistance_in_Mtrs(String distance_in_Mtrs) {
        Distance_in_Mtrs = distance_in_Mtrs;
    }

    public String getRiver_Live_Dead() {
        // Whatever text the river constructor or setter stored is returned unchanged. The class
        // defines no fixed set of allowed values.
        return River_Live_Dead;
    }

    public void setRiver_Live_Dead(String river_Live_Dead) {
        // Setting this alone does not make the record a river record. RiverId, RiverName and
        // Distance_in_Mtrs keep their own values, null by default.
        River_Live_Dead = river_Live_Dead;
    }
}
