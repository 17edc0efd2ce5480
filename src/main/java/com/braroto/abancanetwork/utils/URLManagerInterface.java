/*
 * Supplies the endpoint URLs used by the network layer, some of them built from a language
 * argument, and accepts a new URL through updateURL.
 */
package com.braroto.abancanetwork.utils;

public interface URLManagerInterface {

	String getResetPinUrl(String lang);
    String getUploadFileURL(String lang);
    String getUploadMultipartURL(String lang);
    
	String getFrontURL();
    void updateURL(String url);
    
    String getMarcarLeidoURL();
    
    String getFaqClickURL();
    String getFaqPopularURL();
    String getFaqTitleSearchURL();
    String getFaqRatingURL();
    String getErrorReportURL();
    String getFaqSearchURL();
    String getOnboardingEnvSelectionUrl();
    String getAutoProvisionFrontURL(String lang);
}
