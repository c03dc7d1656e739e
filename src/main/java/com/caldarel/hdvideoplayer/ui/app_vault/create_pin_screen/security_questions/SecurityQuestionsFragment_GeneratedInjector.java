/*
 * Declares the method through which the dependency graph fills the injected members of a
 * SecurityQuestionsFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.security_questions;

public interface SecurityQuestionsFragment_GeneratedInjector {
  void injectSecurityQuestionsFragment(
      SecurityQuestionsFragment securityQuestionsFragment);
}
