package de.galtato.lib.jfc.common;

import de.galtato.lib.jfc.system.JREVersion;

//
//******************************************************************************
/// Setzen der Default Locale inklusive der System-Properties
/// 'user.language' (ab JRE 1.4) und 'user.region'.
//******************************************************************************
//
public class Locale {
	//
	//****************************************************************************
	/// Setzt die Default Locale und die zugehoerigen System-Properties.
	///
	/// @param parLoc Setze die System-Locale
	/// @return Keine
	//****************************************************************************
	//
	public static void SetDefault( final java.util.Locale parLoc ) {
		// Null leaves everything unchanged. Exceptions are swallowed, possibly after setDefault
		// has already taken effect.
		try {
			if ( parLoc == null ) {
				return;
			}
			java.util.Locale.setDefault( parLoc );
			// user.language is written only when the JRE reports version 1.4 or higher;
			// user.region is always written.
			if ( JREVersion.GetVersion().getNumericD() >= 1.4 ) {
				System.setProperty( "user.language", parLoc.getLanguage() );
			}
			System.setProperty( "user.region", parLoc.getCountry() );
		} catch ( Exception e ) { ; }
	}
}
