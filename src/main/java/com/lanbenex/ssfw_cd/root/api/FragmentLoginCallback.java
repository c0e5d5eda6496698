package com.lanbenex.ssfw_cd.root.api;

/**
 * Lets the home fragment ask its activity to open the login or the personal centre.
 */
public interface FragmentLoginCallback {
    void fragment2Grzx();

    void fragment2Login();
}
