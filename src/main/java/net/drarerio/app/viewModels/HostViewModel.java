/*
 * Holds a single HostModel as view model data, adding nothing to ViewModelBase.
 */
package net.drarerio.app.viewModels;

import net.drarerio.app.models.HostModel;

public class HostViewModel extends ViewModelBase<HostModel> {
}
