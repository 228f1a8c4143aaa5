/*
 * Holds process-wide settings as mutable statics that MageScannApp fills from its two network
 * replies and the activities read; until then each string is empty and first_page is false.
 */
package mivelio.bodynner.pss;

import java.util.ArrayList;

public class ConstF {

    public static String AppOpenId="";

        public static String BASE_URL ="https://backend.example";
        public static String  ad_banner1="";
        public static String  ad_inter1="";
        public static String  ad_native1="";
        public static String isadd="";
        public static String qurekaLink="";
        public static ArrayList<ModelShow> modelShows = new ArrayList<>();
        public static String ismoread="";
        public static String PrivacyPolicy="";

        public static Boolean first_page=false;


}
