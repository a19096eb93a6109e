/*
 * Checks that Import14, run through eclipse.Workbench on a model copied into a temporary project's
 * models folder, writes shop.uml2 at the project root rather than beside the input, with a
 * generalization, an attribute, a return result and a parameter direction carried over.
 */
package org.dranorix.mofscript.XMIImport.actions;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Import14Test {

	@Rule
	public TemporaryFolder project = new TemporaryFolder();

	@Test
	public void writesUml2AtProjectRoot() throws Exception {
		Path root = project.getRoot().toPath();
		Files.copy(Path.of("src/test/resources/shop.xmi"), Files.createDirectory(root.resolve("models")).resolve("shop.xmi"));
		eclipse.Workbench.main(new String[] { root.toString(), "models/shop.xmi" });
		String out = Files.readString(root.resolve("shop.uml2"));
		assertTrue(out.contains("name=\"Book\"><generalization xmi:id=\"g\" general=\"item\"/>"));
		assertTrue(out.contains("<ownedAttribute xmi:id=\"price\" name=\"price\" type=\"int\"/>"));
		assertTrue(out.contains("<returnResult xmi:id=\"r\" direction=\"return\"/>"));
		assertTrue(out.contains("name=\"count\" direction=\"in\""));
		// none.xmi does not exist in the project, so this run must end in an Error.
		assertThrows(Error.class, () -> eclipse.Workbench.main(new String[] { root.toString(), "none.xmi" }));
	}
}
