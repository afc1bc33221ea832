package models

typealias ListItemModel<VH> = ui.items.ListItemModel<VH>
