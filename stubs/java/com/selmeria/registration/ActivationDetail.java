// Stand-in for the licence library's ActivationDetail (the maker's licence library cannot be had);
// the app only passes it around.
package com.selmeria.registration;

public class ActivationDetail {
}
