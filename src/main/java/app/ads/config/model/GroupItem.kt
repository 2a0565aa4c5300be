package app.ads.config.model

/**
 * One entry of an [ItemGroup]'s remote list.
 */
class GroupItem
