/*
 * Constants shared with the native engine: option values for DRA recalculation, bit flags for
 * initialization, result codes where 0 means success and every failure is negative, and length
 * limits.
 */
package com.talratia.tas;

public interface TasDefs {
    int	TAS_DRA_NO_OPT		= 0;
	int	TAS_DRA_FORCE_RECALC		= 1;
	int	TAS_DRA_FAST_RECALC		= 2;


    /**
     * Each init flag is its own bit from 1<<1 up to 1<<6, so flags combine with OR and are tested
     * with AND; for example, TAS_INIT_MANUAL_BG_OPS | TAS_INIT_SUPPRESS_LOGS is 2 + 8 = 10.
     */
    int TAS_INIT_NO_OPT                      =0;
    int TAS_INIT_MANUAL_BG_OPS                =1<<1;
    int TAS_INIT_DELAYED_BG_OPS               =1<<2;
    int TAS_INIT_SUPPRESS_LOGS                =1<<3;
    int TAS_INIT_AVOID_UPLOAD_IN_MOBILE_DATA   =1<<4;
    int TAS_INIT_EXTRA_DRA_DATA                =1<<5;

	int TAS_INIT_NO_SERVICE			  = 1 << 6;

    int TAS_RESULT_SUCCESS			  =  0;
    int TAS_RESULT_GENERAL_ERROR		  = -1;
    int TAS_RESULT_INTERNAL_ERROR		  = -2;
    int TAS_RESULT_WRONG_ARGUMENTS		  = -3;
    int TAS_RESULT_DRA_ITEM_NOT_FOUND	  = -4;
    int TAS_RESULT_NO_POLLING			  = -5;
    int TAS_RESULT_TIMEOUT			  = -6;
    int TAS_RESULT_NOT_INITIALIZED		  = -7;
    int TAS_RESULT_UNAUTHORIZED		   = -8;
    /**
     * atasImpl treats this code like TAS_RESULT_SUCCESS when updating its own state, yet still
     * returns it to the caller.
     */
    int TAS_RESULT_ALREADY_INITIALIZED	  = -9;
    int TAS_RESULT_ARCH_NOT_SUPPORTED	   = -10;
    int TAS_RESULT_INTERNAL_EXCEPTION	   = -11;
    int TAS_RESULT_INCORRECT_SETUP		  = -12;
    int TAS_RESULT_INSUFFICIENT_PERMISSIONS = -13;
    int TAS_RESULT_MISSING_PERMISSIONS_IN_FOLDER =-14;
    int TAS_RESULT_DISABLED_BY_CONFIGURATION =-15;
    int TAS_RESULT_NETWORK_ERROR			=-16;
    int TAS_RESULT_CONNECTION_INTERNAL_TIMEOUT =-17;
    int TAS_RESULT_PINPOINT_CERTIFICATE_PROBLEM =-18;

    int ADDITIONAL_DATA_MAX_LENGTH = 4096;

    // Those are Limits from Risk Assessment:
    int RA_RISK_ASSESSMENT_RESOLUTION_ID_MAX_LENGTH = 64;
    int RA_RISK_ASSESSMENT_RECOMMENDATION_MAX_LENGTH = 256;
    int RA_RISK_ASSESSMENT_REASON_MAX_LENGTH = 1024;
}
