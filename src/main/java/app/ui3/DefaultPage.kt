/*
 * A concrete ApiViewModel type that PageFragment obtains at activity scope.
 */
package app.ui3

import com.example.app.ui.base.ApiViewModel

class DefaultPage : ApiViewModel()
