/*
 * Concrete ViewModel that adds nothing to ApiViewModel's error-catching launch helper.
 */
package com.example.app.ui.base

class AppViewModel : ApiViewModel()
