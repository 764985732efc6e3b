/*
 * Common supertype of the cruise task models; it declares no members.
 */
package com.torrelia.care.viewer.preset.model.task

abstract class BaseCruiseTaskModel
