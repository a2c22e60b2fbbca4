/*
 * Stand-in for gnu.expr.ModuleMethod of the older Kawa that Screen1 was compiled against; Kawa
 * 3.1.1 lacks it. A procedure that runs its module's code for one selector.
 */
package gnu.expr;

import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;

public class ModuleMethod extends ProcedureN {

    /**
     * The older Kawa's ModuleBody ran a selector's code; 3.1.1's does not, so a module whose
     * methods are ModuleMethods implements this.
     */
    public interface Body {
        Object applyN(ModuleMethod method, Object[] args) throws Throwable;
    }

    public final ModuleBody module;

    public final int selector;

    /** Minimum argument count in the low 12 bits, maximum above them. */
    private final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.numArgs = numArgs;
        setSymbol(name);
    }

    @Override
    public int numArgs() {
        return numArgs;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        Procedure.checkArgCount(this, args.length);
        return ((Body) module).applyN(this, args);
    }
}
