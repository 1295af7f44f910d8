package com.gartelio.kundali.bhagya.android.presentation.search.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Fixed labels that capture no state, each built once here so every use shares the same instance.
 */
internal object ComposableSingletonsAdvancedSearchView {
  /**
   * RowScope receivers fit slots that lay out row content. These option labels set 12 sp
   * explicitly; the plain labels take the theme size.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = "All", fontSize = 12.sp)
  }

  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(text = "Male", fontSize = 12.sp)
  }

  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(text = "Female", fontSize = 12.sp)
  }

  /**
   * Same text as lambda-1 but a separate instance, so editing one leaves the other unchanged.
   */
  internal val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text(text = "All", fontSize = 12.sp)
  }

  internal val `lambda-5`: @Composable RowScope.() -> Unit = {
    Text(text = "Never Married", fontSize = 12.sp)
  }

  internal val `lambda-6`: @Composable RowScope.() -> Unit = {
    Text(text = "Second", fontSize = 12.sp)
  }

  internal val `lambda-7`: @Composable () -> Unit = {
    Text(text = "From Age")
  }

  internal val `lambda-8`: @Composable () -> Unit = {
    Text(text = "To Age")
  }

  internal val `lambda-9`: @Composable () -> Unit = {
    Text(text = "Feet")
  }

  internal val `lambda-10`: @Composable () -> Unit = {
    Text(text = "Inch")
  }

  /**
   * Repeats lambda-9, as lambda-12 repeats lambda-10. Each use holds its own instance.
   */
  internal val `lambda-11`: @Composable () -> Unit = {
    Text(text = "Feet")
  }

  internal val `lambda-12`: @Composable () -> Unit = {
    Text(text = "Inch")
  }

  internal val `lambda-13`: @Composable () -> Unit = {
    Text(text = "Enter Location")
  }

  internal val `lambda-14`: @Composable () -> Unit = {
    Text(text = "Enter Email")
  }

  internal val `lambda-15`: @Composable () -> Unit = {
    Text(text = "Enter Phone Number")
  }

  internal val `lambda-16`: @Composable () -> Unit = {
    Text(text = "Enter Mobile Number")
  }

  internal val `lambda-17`: @Composable RowScope.() -> Unit = {
    Text(modifier = Modifier.padding(4.dp), text = "Search", fontSize = 16.sp)
  }
}
