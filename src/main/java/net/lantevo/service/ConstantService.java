/*
 * Holds shared settings: an ad interval, the settings file name and the web service addresses.
 * Each endpoint is HOST plus a script name, while image paths are resolved against HOST_IMAGE.
 */
package net.lantevo.service;

public class ConstantService {
	
    public static final Integer ADMOB_INTERVAL = 2;
    public final static String SETTING_FILE = "Setting.xml";
    
    public static final String HOST = "http://apps.example/apps/mediaasiasat/webservice/";
    public static final String HOST_IMAGE = "http://apps.example/apps/mediaasiasat/";
    
	public final static String DETAIL_PAGE     = HOST + "detailPage.php";
	public final static String DETAIL_SAT      = HOST + "detailSat.php";
	public final static String DETAIL_SENDER   = HOST + "detailSender.php";
	public final static String PAGE 		   = HOST + "page.php";
	public final static String SAT	 		   = HOST + "sat.php";
	/**
	 * Sender_Favorite posts the stored favourite sender ids here as id_sender.
	 */
	public final static String FAVORITE 	   = HOST + "fa.php";
	public final static String SENDER	 	   = HOST + "sender.php";
}
