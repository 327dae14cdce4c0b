/*
 * Part of the backend stand-in (see StubServer): the calls of its area, over the store.
 */
package com.hs.stub;

class ClientCalls {

	static void register() {
	}
}
