/*
 * Splash loader that passes its config to DefaultSplashAdLoader and changes nothing.
 */
package app.core.ad;

import config.SspConfig;

public class SplashAdLoader extends DefaultSplashAdLoader {

    public SplashAdLoader(SspConfig.Pid conf) {
        super(conf);
    }
}
