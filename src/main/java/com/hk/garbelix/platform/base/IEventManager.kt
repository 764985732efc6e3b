/*
 * Event manager type; it adds nothing beyond release.
 */
package com.hk.garbelix.platform.base

interface IEventManager : IBaseManager
