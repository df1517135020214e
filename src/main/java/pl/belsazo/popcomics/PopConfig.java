/*
 * Returns the Google OAuth2 web client id for this build: the production id when
 * App.isProduction() is true, otherwise the non-production one.
 */
package pl.belsazo.popcomics;

class PopConfig {
    /**
     * OAuth2 web client id for Google OAuth2
     * @return client id matching the current build
     */
    static public String getOAuth2WebClient(){

        if(App.isProduction()){
            //KEY PRODUCTION BUILD
            return "YOUR_PRODUCTION_WEB_CLIENT_ID.apps.googleusercontent.com";
        }

        //KEY NON-PRODUCTION BUILD
        return "YOUR_STAGING_WEB_CLIENT_ID.apps.googleusercontent.com";
    }
}
