/*
 * Holds the GP2x handle and a Properties table; getAppProperty looks keys up there and returns
 * null when absent.
 */
package com.quanetra;

import java.util.Properties;

import val.gp2x.GP2x;

public class Environment {

  private GP2x gp2x;
  private Properties env;

  public Environment(GP2x gp2x, Properties env) {
    this.gp2x=gp2x;
    this.env=env;
  }

  public String getAppProperty(String prop) {
    return env.getProperty(prop);
  }

  public GP2x getGP2x() {
    return gp2x;
  }

}
