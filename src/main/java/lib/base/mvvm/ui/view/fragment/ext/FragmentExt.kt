package lib.base.mvvm.ui.view.fragment.ext

import androidx.fragment.app.Fragment
import app.lib.ui.widget.base.fragment.task.FragmentTaskRunner

/** Runs work for [fragment] once it is resumed (at once when it already is). */
fun handlerFor(fragment: Fragment): FragmentTaskRunner = FragmentTaskRunner.of(fragment)
